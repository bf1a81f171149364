// Stand-in for the device maker's GRS SDK route policy type (the config the route query is made under), which no
// registry serves. Callers only pass it on to LocalGrsManager, which knows no routes.
package unnamed;

public class GrsPolicy {
}
