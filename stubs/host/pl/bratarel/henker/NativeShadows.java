// Stand-in for libGDX's native library, which loads neither on Arm nor under Robolectric: Robolectric
// shadows, in plain Java, for the native methods that the game reaches.
package pl.bratarel.henker;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class NativeShadows {

    @Implements(value = GdxNativesLoader.class, isInAndroidSdk = false)
    public static class ShadowGdxNativesLoader {
        /**
         * Does nothing here, where libGDX's load would load its native library.
         */
        @Implementation
        public static void load() {
        }
    }

    @Implements(value = BufferUtils.class, isInAndroidSdk = false)
    public static class ShadowBufferUtils {
        @Implementation
        public static ByteBuffer newDisposableByteBuffer(int numBytes) {
            return ByteBuffer.allocateDirect(numBytes).order(ByteOrder.nativeOrder());
        }

        /**
         * Frees nothing, unlike libGDX, which frees the buffer's native memory; here the garbage
         * collector reclaims the direct buffer.
         */
        @Implementation
        public static void freeMemory(ByteBuffer buffer) {
        }

        // like memcpy, from the start of the buffer whatever its position and limit
        @Implementation
        public static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
            ByteBuffer bytes = ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder());
            bytes.clear();
            bytes.asFloatBuffer().put(src, offset, numFloats);
        }
    }

    // column-major 4x4 matrices, as libGDX keeps them: element (row, col) is at col * 4 + row
    @Implements(value = Matrix4.class, isInAndroidSdk = false)
    public static class ShadowMatrix4 {
        @Implementation
        public static void mul(float[] a, float[] b) {
            float[] product = new float[16];
            for (int col = 0; col < 4; col++)
                for (int row = 0; row < 4; row++)
                    for (int k = 0; k < 4; k++)
                        product[col * 4 + row] += a[k * 4 + row] * b[col * 4 + k];
            System.arraycopy(product, 0, a, 0, 16);
        }

        // Gauss-Jordan elimination with partial pivoting; false, and m unchanged, when singular
        @Implementation
        public static boolean inv(float[] m) {
            double[][] a = new double[4][8];
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 4; col++) a[row][col] = m[col * 4 + row];
                a[row][4 + row] = 1;
            }
            for (int col = 0; col < 4; col++) {
                int pivot = col;
                for (int row = col + 1; row < 4; row++)
                    if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) pivot = row;
                if (a[pivot][col] == 0) return false;
                double[] swap = a[col];
                a[col] = a[pivot];
                a[pivot] = swap;
                double scale = a[col][col];
                for (int k = 0; k < 8; k++) a[col][k] /= scale;
                for (int row = 0; row < 4; row++) {
                    double factor = a[row][col];
                    if (row != col)
                        for (int k = 0; k < 8; k++) a[row][k] -= factor * a[col][k];
                }
            }
            for (int row = 0; row < 4; row++)
                for (int col = 0; col < 4; col++) m[col * 4 + row] = (float) a[row][4 + col];
            return true;
        }

        // multiplies each vector (x, y, z, 1) and divides by its w
        @Implementation
        public static void prj(float[] m, float[] vecs, int offset, int numVecs, int stride) {
            for (int i = offset; i < offset + numVecs * stride; i += stride) {
                float x = vecs[i], y = vecs[i + 1], z = vecs[i + 2];
                float w = x * m[3] + y * m[7] + z * m[11] + m[15];
                vecs[i] = (x * m[0] + y * m[4] + z * m[8] + m[12]) / w;
                vecs[i + 1] = (x * m[1] + y * m[5] + z * m[9] + m[13]) / w;
                vecs[i + 2] = (x * m[2] + y * m[6] + z * m[10] + m[14]) / w;
            }
        }
    }

    // reads only a PNG's size; blank pixels stand for the image, since nothing is drawn
    @Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
    public static class ShadowGdx2DPixmap {
        @Implementation
        public static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
            ByteBuffer png = ByteBuffer.wrap(buffer, offset, len).slice();
            nativeData[1] = png.getInt(16);
            nativeData[2] = png.getInt(20);
            nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
            return ByteBuffer.allocateDirect((int) (nativeData[1] * nativeData[2] * 4));
        }

        /**
         * Ignored here, where libGDX frees the pixmap's native memory.
         */
        @Implementation
        public static void free(long basePtr) {
        }

        /**
         * Ignored, where libGDX sets gdx2d's native blending; the same goes for setScale and its
         * scaling.
         */
        @Implementation
        public static void setBlend(int blend) {
        }

        @Implementation
        public static void setScale(int scale) {
        }
    }
}
