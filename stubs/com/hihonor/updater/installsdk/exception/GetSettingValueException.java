// Stand-in for the device maker's silent-install SDK GetSettingValueException (com.hihonor.updater.installsdk), which no registry serves: thrown when the auto-install setting cannot be read.
package com.hihonor.updater.installsdk.exception;

public class GetSettingValueException extends Exception {
    public GetSettingValueException(String message) {
        super(message);
    }
}
