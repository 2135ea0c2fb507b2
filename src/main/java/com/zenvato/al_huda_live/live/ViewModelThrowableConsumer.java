package com.zenvato.al_huda_live.live;

final class ViewModelThrowableConsumer implements d.b.d.e_2 {
    private final LiveViewModel viewModel;

    private ViewModelThrowableConsumer(LiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static d.b.d.e_2 create(LiveViewModel viewModel) {
        return new ViewModelThrowableConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // Sends each throwable to onThrowable of the captured view model; other types throw
        // ClassCastException.
        viewModel.onThrowable((Throwable) throwable);
    }
}
