/*
 * Stand-in for CameraX's internal camera (outside code): a bound camera with its info and control,
 * told of its use cases' state, which attaches and detaches use cases and can be released. The
 * camera device behind it is not part of the program.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface CameraHandle extends UseCaseStateListener {
    CameraControlHandle getCameraControl();

    CameraInfoHandle getCameraInfo();

    PendingResult release();

    boolean hasTransform();

    void detachUseCases(ArrayList useCases);

    void attachUseCases(Collection useCases);
}
