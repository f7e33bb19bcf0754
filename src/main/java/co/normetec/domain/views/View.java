package co.normetec.domain.views;

/**
 * Marker interface for all view contracts.
 */
public interface View {
}
