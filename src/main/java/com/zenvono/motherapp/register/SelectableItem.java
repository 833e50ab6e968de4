package com.zenvono.motherapp.register;

/**
 * A field the teacher can choose: name holds its id, path its title.
 */
public class SelectableItem {
    public String name;
    public String path;
    private boolean selected;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
