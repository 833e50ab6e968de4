package com.zenvono.motherapp.register;

/**
 * A level-two field on the edit screen: title holds its id, subtitle its name, hint whether the
 * server marks it chosen, required whether it is chosen here.
 */
public class FormField {
    private String title;
    private String subtitle;
    private String hint;
    private boolean required;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
