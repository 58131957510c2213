/*
 * A camera: its info and control, its use cases and their state events, and its release.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface CameraHandle {
    CameraControlHandle getCameraControl();

    CameraInfoHandle getCameraInfo();

    CameraDetails getCameraDetails();

    void onUseCaseActive(UseCaseHandle useCase);

    void onUseCaseInactive(UseCaseHandle useCase);

    void onUseCaseUpdated(UseCaseHandle useCase);

    void onUseCaseReset(UseCaseHandle useCase);

    Object release();

    boolean hasTransform();

    void detachUseCases(ArrayList useCases);

    void attachUseCases(Collection useCases);
}
