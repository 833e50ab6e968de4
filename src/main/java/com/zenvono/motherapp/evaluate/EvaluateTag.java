/*
 * Holds one evaluation tag's text and whether it is selected; checked starts false.
 */
package com.zenvono.motherapp.evaluate;

public class EvaluateTag {

    public String text;

    private boolean checked;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
