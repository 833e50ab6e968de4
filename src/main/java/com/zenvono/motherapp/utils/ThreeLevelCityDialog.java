package com.zenvono.motherapp.utils;

/**
 * Picks a province, a city and a district on three wheels, from the same list as
 * TwoLevelCityDialog.
 */
public class ThreeLevelCityDialog extends TwoLevelCityDialog {

    @Override
    protected int levels() {
        return 3;
    }
}
