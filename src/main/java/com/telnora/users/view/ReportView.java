/*
 * Screen callbacks to reset the report selection or mark the selected reports read.
 */
package com.telnora.users.view;

public interface ReportView {
    void resetSelection();

    void markSelectedRead();
}
