// Stand-in for the device's OpenGL ES 1.x renderer (the GL10 the GL thread hands to the Renderer):
// it accepts every call, hands out texture ids from glGenTextures and returns 0 elsewhere.
package stub.gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class StubGL10 {
	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, new InvocationHandler() {
			int nextTextureId = 1;

			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getName().equals("glGenTextures")) {
					int n = (Integer) args[0];
					for (int i = 0; i < n; i++) {
						if (args[1] instanceof int[])
							((int[]) args[1])[(Integer) args[2] + i] = nextTextureId++;
						else
							((IntBuffer) args[1]).put(nextTextureId++);
					}
				}
				if (method.getReturnType() == int.class)
					return 0;
				if (method.getReturnType() == boolean.class)
					return false;
				return null;
			}
		});
	}
}
