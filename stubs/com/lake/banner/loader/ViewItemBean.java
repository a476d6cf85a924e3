// Stand-in for the lake banner library (com.lake.banner.loader.ViewItemBean), written for this
// project's calls: only declared as a list element type, never used.
package com.lake.banner.loader;

public class ViewItemBean {
}
