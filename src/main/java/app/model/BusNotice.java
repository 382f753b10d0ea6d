package app.model;

/**
 * Bus event of action 17 (with BusSignal); carries only its type.
 */
public class BusNotice {
}
