// Stand-in for Firebase's library version registry.
package components;

public interface VersionInfo {

    interface Extractor {
        String extract(Object context);
    }
}
