// Stand-in: the WebView glue's settings boundary.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setAlgorithmicDarkeningAllowed(boolean allowed);

    boolean getAlgorithmicDarkeningAllowed();
}
