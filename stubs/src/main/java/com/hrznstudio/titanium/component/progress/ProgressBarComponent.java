// Stand-in of Titanium's class; not the real one.
package com.hrznstudio.titanium.component.progress;

/** A machine's progress bar: the progress shown out of its max. */
public class ProgressBarComponent<T> {
    private int progress;
    private int maxProgress;

    public ProgressBarComponent(int posX, int posY, int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
