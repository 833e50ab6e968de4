/*
 * Carries tagIds, change and deleteTagIds strings; all three share one type, so only the
 * constructor's argument order keeps them apart.
 */
package com.zenvono.motherapp.module.event;

public class SaveEvent {
    public String tagIds;
    public String change;
    public String deleteTagIds;

    public SaveEvent(String tagIds, String change, String deleteTagIds) {
        this.tagIds = tagIds;
        this.change = change;
        this.deleteTagIds = deleteTagIds;
    }
}
