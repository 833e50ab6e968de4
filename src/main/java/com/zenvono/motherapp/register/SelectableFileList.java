package com.zenvono.motherapp.register;

import java.util.ArrayList;

/**
 * The level-one fields while editing, kept in DataStorage under "FieldWaitEdit".
 */
public class SelectableFileList {
    public ArrayList<SelectableFile> items;
}
