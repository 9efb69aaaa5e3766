package com.privetix.utilitytools.Activitys.model;

import java.util.List;

/**
 * One task of the task list. Its name and its text are one value, so a task written as text shows
 * by name in the grid.
 */
public class PinGroup {
    private int id;
    private String name;
    private List<String> tasks;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return name;
    }

    public void setText(String text) {
        this.name = text;
    }

    public List<String> getTasks() {
        return tasks;
    }
}
