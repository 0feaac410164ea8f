package app.net;

/** Listens to a RequestSender's request; the senders are given none. */
public interface RequestListener {
}
