/*
 * Serves as the app's activity, with all behaviour inherited unchanged from Capacitor's
 * BridgeActivity.
 */
package mobi.ralvenex.bosscutsanddesi;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
