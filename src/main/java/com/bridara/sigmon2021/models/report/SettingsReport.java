/*
 * Carries two nullable settings values and maps them to a two-entry ContentValues, storing fauthz
 * under the column key fauth.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

public class SettingsReport extends Report {
    private Integer fauthz;
    private Boolean is_checked;

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(2);
        values.put("fauth", fauthz);
        values.put("is_checked", is_checked);
        return values;
    }

    /**
     * Overrides a Report method by unboxing the Integer, so fauthz must be set first or a
     * NullPointerException is thrown.
     */
    @Override
    public int getFauthz() {
        return fauthz;
    }

    public Boolean getIs_checked() {
        return is_checked;
    }

    public void setFauthz(Integer fauthz) {
        this.fauthz = fauthz;
    }

    public void setIs_checked(Boolean is_checked) {
        this.is_checked = is_checked;
    }
}
