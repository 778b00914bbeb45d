/*
 * Callbacks to show or hide a progress message and report an error with an int action code.
 */
package com.daldelia.arvind.primitives;

public interface IProgressView {
    void showProgress(String message);

    void hideProgress();

    void showError(String error, int action);
}
