/*
 * Declares an abstract getter through which subclasses supply a Prayer.
 */
package lannovik;

import net.runelite.api.Prayer;

public abstract class PrayerProvider {
    public abstract Prayer getPrayer();
}
