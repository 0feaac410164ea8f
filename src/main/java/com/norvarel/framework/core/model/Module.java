package com.norvarel.framework.core.model;

/** A framework module that names itself and its version. */
public interface Module {
    String moduleName();

    int moduleVersion();
}
