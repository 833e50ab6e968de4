/*
 * Carries name, change and deleteTagIds strings; the last two match SaveEvent's fields, while name
 * stands where SaveEvent has tagIds.
 */
package com.zenvono.motherapp.module.event;

public class TagEvent {
    public String name;
    public String change;
    public String deleteTagIds;

    public TagEvent(String name, String change, String deleteTagIds) {
        this.name = name;
        this.change = change;
        this.deleteTagIds = deleteTagIds;
    }
}
