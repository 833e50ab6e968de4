package com.netease.nim.uikit.evaluate;

import com.zenvono.motherapp.evaluate.EvaluateTag;

/**
 * The kit's name for an EvaluateTag: a tag's text, here called field, and its checked state.
 */
public class PersonKit extends EvaluateTag {

    public String getField() {
        return getText();
    }

    public void setField(String field) {
        setText(field);
    }
}
