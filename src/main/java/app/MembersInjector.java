package app;

/**
 * Marks the class that injects the members of a T. The implementations hold only static setters,
 * one per injected field, which the component calls directly; so the interface declares no method.
 */
public interface MembersInjector<T> {
}
