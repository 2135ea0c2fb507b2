package com.zenvato.al_huda_live.live;

final class ViewModelAction implements d.b.d.a_2 {
    private final LiveViewModel viewModel;

    private ViewModelAction(LiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static d.b.d.a_2 create(LiveViewModel viewModel) {
        return new ViewModelAction(viewModel);
    }

    @Override
    public void run() throws Exception {
        // Takes no value; every run calls getStatus on the view model captured at creation.
        viewModel.getStatus();
    }
}
