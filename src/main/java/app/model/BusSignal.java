package app.model;

/**
 * Bus event of action 17 (with BusNotice); carries only its type.
 */
public class BusSignal {
}
