/*
 * Serves as the app's activity, inheriting everything from Capacitor's BridgeActivity unchanged.
 */
package com.sylarex.apps.app74984;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
