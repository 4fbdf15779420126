/*
 * Converts raw scan values into display values: a frequency in MHz to a channel number, a
 * capabilities string to a security label, and a dBm level to a 0 to 100 percentage.
 */
package org.lorvaro.booster.wifi.booster.helpers;

public class WifiUtils {
    /**
     * Only exact frequencies in the table map to a channel, e.g. 2437 gives 6 and 5180 gives 36;
     * any other value, such as 2450, gives 0, which callers treat as no channel.
     */
    public static int frequencyToChannel(int freq) {
        switch (freq) {
            case 2412:
                return 1;
            case 2417:
                return 2;
            case 2422:
                return 3;
            case 2427:
                return 4;
            case 2432:
                return 5;
            case 2437:
                return 6;
            case 2442:
                return 7;
            case 2447:
                return 8;
            case 2452:
                return 9;
            case 2457:
                return 10;
            case 2462:
                return 11;
            case 2467:
                return 12;
            case 2472:
                return 13;
            case 2484:
                return 14;

            case 3660: return 132;
            case 3665: return 133;
            case 3670: return 134;
            case 3680: return 136;
            case 3685: return 137;
            case 3690: return 138;

            case 5180: return 36;
            case 5200: return 40;
            case 5220: return 44;
            case 5240: return 48;
            case 5260: return 52;
            case 5280: return 56;
            case 5300: return 60;
            case 5320: return 64;
            case 5500: return 100;
            case 5520: return 104;
            case 5540: return 108;
            case 5560: return 112;
            case 5580: return 116;
            case 5600: return 120;
            case 5620: return 124;
            case 5640: return 128;
            case 5660: return 132;
            case 5680: return 136;
            case 5700: return 140;
            case 5745: return 149;
            case 5765: return 153;
            case 5785: return 157;
            case 5805: return 161;
            case 5825: return 165;
            default:
                return 0;
        }
    }

    /**
     * The loop below scans from the end, so a later entry wins when several appear.
     */
    private static final String[] securityTypes = {"WEP", "PSK", "EAP"};

    public static String securityFromCapabilities(String capabilities) {
        String security = "Open";

        if (capabilities != null) {
            // Checking EAP, then PSK, then WEP means "[WPA2-EAP-CCMP]" yields the enterprise
            // label, while null or "[ESS]" stays "Open".
            for (int i = securityTypes.length - 1; i >= 0; --i) {
                if (capabilities.contains(securityTypes[i])) {
                    security = securityTypes[i];
                    break;
                }
            }
        }

        return securityLabel(security);
    }

    /**
     * Any type outside the four handled cases gives "Unknown".
     */
    public static String securityLabel(String type) {
        switch (type) {
            case "WEP":
                return "WEP";
            case "PSK":
                return "WPA/WPA2 PSK";
            case "EAP":
                return "Enterprise(802.1x)";
            case "Open":
                return "Open";
        }

        return "Unknown";
    }

    public static int signalToPercent(int level) {
        // Maps -100 dBm to 0 and adds about 5/3 per dBm above that; the cast truncates toward
        // zero, so -110 gives -16 and -30 gives 116, and both are then bounded to 0 and 100 by
        // ViewUtils.clamp.
        int quality = (int) (1.6666666f * (level + 100));
        return ViewUtils.clamp(quality, 0, 100);
    }
}
