/*
 * Camera handle that wraps another camera's info and control in virtual wrappers and passes
 * use-case state events on to a delegate listener. Each event callback runs the main-thread check
 * first and then hands the same use case straight to the delegate, so the delegate sees calls in
 * the order they arrive. Release, attach and detach are refused with
 * UnsupportedOperationException, and hasTransform always reports false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class VirtualCamera implements CameraHandle {

    public final UseCaseStateListener mDelegate;
    public final VirtualCameraInfo mCameraInfo;
    public final VirtualCameraControl mCameraControl;

    public VirtualCamera(CameraHandle camera, UseCaseStateListener delegate, Guards dispatcher) {
        mDelegate = delegate;
        // Info and control are read from the wrapped camera only once, here. Later calls return
        // these same wrappers.
        mCameraInfo = new VirtualCameraInfo(camera.getCameraInfo());
        mCameraControl = new VirtualCameraControl(camera.getCameraControl());
    }

    @Override
    public final CameraControlHandle getCameraControl() {
        return mCameraControl;
    }

    @Override
    public final CameraInfoHandle getCameraInfo() {
        return mCameraInfo;
    }

    @Override
    public final void onUseCaseActive(UseCaseHandle useCase) {
        // The thread check always runs before the delegate is called, in all four callbacks.
        Threads.checkMainThread();
        mDelegate.onUseCaseActive(useCase);
    }

    @Override
    public final void onUseCaseInactive(UseCaseHandle useCase) {
        Threads.checkMainThread();
        mDelegate.onUseCaseInactive(useCase);
    }

    @Override
    public final void onUseCaseUpdated(UseCaseHandle useCase) {
        Threads.checkMainThread();
        mDelegate.onUseCaseUpdated(useCase);
    }

    @Override
    public final void onUseCaseReset(UseCaseHandle useCase) {
        Threads.checkMainThread();
        mDelegate.onUseCaseReset(useCase);
    }

    @Override
    public final PendingResult release() {
        // Release, detach and attach all throw the same UnsupportedOperationException; this handle
        // only relays state events.
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final boolean hasTransform() {
        // Reports false whatever the wrapped camera supports.
        return false;
    }

    @Override
    public final void detachUseCases(ArrayList useCases) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void attachUseCases(Collection collection) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }
}
