/*
 * Value pairing an int result code with a non-null Surface. Two results are equal only when the
 * codes match and the surfaces are equal.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult {

  public final int mResultCode;
  public final Surface mSurface;

  public SurfaceResult(int resultCode, Surface surface) {
    this.mResultCode = resultCode;
    // A null surface is reported and then thrown as a NullPointerException, so mSurface is never
    // null after construction.
    if (surface != null) {
      this.mSurface = surface;
    } else {
      Guards.reportNull("Null surface");
      throw null;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof SurfaceResult) {
      SurfaceResult other = (SurfaceResult)obj;
      return this.mResultCode == other.mResultCode && this.mSurface.equals(other.mSurface);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Hash is the surface hash XOR ((code ^ 1000003) * 1000003), with int overflow wrapping
    // around.
    return this.mSurface.hashCode() ^ (this.mResultCode ^ 1000003) * 1000003;
  }

  @Override
  public final String toString() {
    return "Result{resultCode=" + this.mResultCode + ", surface=" + this.mSurface + "}";
  }
}
