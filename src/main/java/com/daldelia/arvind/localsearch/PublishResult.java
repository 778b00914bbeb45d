/*
 * Interface for a source that hands back filter results as a raw list.
 */
package com.daldelia.arvind.localsearch;

import java.util.List;

public interface PublishResult {
    List getFilterResult();
}
