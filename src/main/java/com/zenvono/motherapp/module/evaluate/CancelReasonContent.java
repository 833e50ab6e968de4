/*
 * Holds three public string fields with no logic; CancelReasonListResponse carries one as its
 * data.
 */
package com.zenvono.motherapp.module.evaluate;

public class CancelReasonContent {
    public String ids;
    public String canceltag;
    public String cancelyx;
}
