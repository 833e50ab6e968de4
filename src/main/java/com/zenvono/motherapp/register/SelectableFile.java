package com.zenvono.motherapp.register;

/**
 * The same choosable field as SelectableItem, as kept for the edit screens.
 */
public class SelectableFile extends SelectableItem {
}
