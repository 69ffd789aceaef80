/*
 * Set.of gives an immutable set matched by exact string, so a host must be lowercased before
 * lookup.
 */
package app;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/** The lowercase hosts whose pages open inside the app. */
public final class AllowedHostsProvider implements Function0<Set<String>> {
    @Override
    public Set<String> invoke() {
        return Set.of("home.hub.example", "play.hub.example");
    }
}
