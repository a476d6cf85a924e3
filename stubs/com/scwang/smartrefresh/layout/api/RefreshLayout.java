// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), written for
// this project's calls: only the type the listeners receive (SmartRefreshLayout implements it).
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods, unlike the library's RefreshLayout.
 */
public interface RefreshLayout {
}
