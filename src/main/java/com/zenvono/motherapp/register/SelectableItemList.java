package com.zenvono.motherapp.register;

import java.util.ArrayList;

/**
 * The level-one fields of a new registration, kept in DataStorage under "FieldWait".
 */
public class SelectableItemList {
    public ArrayList<SelectableItem> items;
}
