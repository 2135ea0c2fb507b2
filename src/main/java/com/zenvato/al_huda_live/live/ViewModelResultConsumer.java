package com.zenvato.al_huda_live.live;

final class ViewModelResultConsumer implements d.b.d.e_2 {
    private final LiveViewModel viewModel;

    private ViewModelResultConsumer(LiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static d.b.d.e_2 create(LiveViewModel viewModel) {
        return new ViewModelResultConsumer(viewModel);
    }

    @Override
    public void accept(Object result) throws Exception {
        // Each value must be a d.b.b.b_2 or the cast throws; it goes to the captured view model.
        viewModel.onResult((d.b.b.b_2) result);
    }
}
