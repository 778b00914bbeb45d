/*
 * Interface for something that can be shown and hidden on demand.
 */
package com.daldelia.arvind.mvp.view;

public interface IToggleVisibility {
    void show();

    void hide();
}
