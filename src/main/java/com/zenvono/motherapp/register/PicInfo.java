package com.zenvono.motherapp.register;

/**
 * A level-two field on the registration screen: title holds its id, content its name, checked
 * whether it is chosen.
 */
public class PicInfo {
    private String title;
    private String content;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
