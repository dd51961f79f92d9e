/*
 * Describes one row of a multi-test view: an image, a test type, a result text, failure and
 * success counts, and task, progress and start flags. Several constructors each set a different
 * subset of fields, and any field a constructor skips keeps Java's default of null, 0 or false.
 * There are getters but no setters, so a row is fixed once built.
 */
package com.bridara.sigmon2021.models.multitest;

import android.graphics.drawable.Drawable;

public class MultiTestModel {

    private Drawable img;
    private String type, result;
    private int failed, success;
    /**
     * start is set only by the eight-argument constructor; every other constructor leaves it
     * false.
     */
    private boolean task, progress, start;

    public MultiTestModel() {
    }

    public MultiTestModel(Drawable img, String type, boolean task) {
        this.img = img;
        this.type = type;
        this.task = task;
    }

    /**
     * Leaves img and type null and task and start false.
     */
    public MultiTestModel(int failed, int success, String result, boolean progress) {
        this.result = result;
        this.failed = failed;
        this.success = success;
        this.progress = progress;
    }

    public MultiTestModel(Drawable img, String type, String result, int failed, int success, boolean task, boolean progress) {
        this.img = img;
        this.type = type;
        this.result = result;
        this.failed = failed;
        this.success = success;
        this.task = task;
        this.progress = progress;
    }

    public MultiTestModel(Drawable img, String type, String result, int failed, int success, boolean task, boolean progress, boolean start) {
        this.img = img;
        this.type = type;
        this.result = result;
        this.failed = failed;
        this.success = success;
        this.task = task;
        this.progress = progress;
        this.start = start;
    }

    public MultiTestModel(boolean progress) {
        this.progress = progress;
    }

    public int getFailed() {
        return failed;
    }

    public Drawable getImg() {
        return img;
    }

    public String getResult() {
        return result;
    }

    public int getSuccess() {
        return success;
    }

    public String getType() {
        return type;
    }

    public boolean isProgress() {
        return progress;
    }

    public boolean isStart() {
        return start;
    }

    public boolean isTask() {
        return task;
    }
}
