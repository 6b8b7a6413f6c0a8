package defaults;

/**
 * The default settings shared by the compose helpers; one instance is kept in ComposeDefaults.
 */
public final class DefaultValues {
}
