package app.pelnovel.ui;

public final class StationPushErrorConsumer implements j.a.o.d.e_2 {

    public static final StationPushErrorConsumer INSTANCE = new StationPushErrorConsumer();

    @Override
    public final void accept(Object value) {
        // errors are ignored
    }

}
