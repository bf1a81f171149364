/*
 * Builds a linked GLES20 program from vertex and fragment source, then records each active
 * attribute and uniform twice: in an array slot equal to its GL index and in a map keyed by its
 * name. The constructor runs compileShader for both stages before linking, because a program links
 * only the shaders already attached to it. getAttributeLocation serves later draws that need a
 * vertex attribute enabled. Each GL stage is followed by a DatabaseFactory check, and every GL
 * call needs a current GL context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept out of the build by hand (build-excludes.txt). Members of ShaderProgram, unchanged,
 * whose decompiled body joined the analytics kit's Tencent settings (kept there: the fields and the
 * no-argument and four-argument constructors NetworkRequestManager calls) with a GLES20 shader program
 * (compile, link, attribute and uniform lookup; a media library's GL utility) and a view-command
 * override (ViewCommand.perform, an AppBarLayout behaviour internal; ShaderProgram does not declare
 * ViewCommand, which no file holds). No file calls these members; their bodies need GlException,
 * ShaderAttribute and DatabaseFactory's GL checks, which no file holds.
 */
final class ShaderProgramLibraryCopies {
    public int programId;
    public Object uniforms;
    public Object attributesByName;
    public Object uniformsByName;
    public Object attributes;

    public ShaderProgramLibraryCopies(String vertexCode, String fragmentCode) throws GlException {
        programId = GLES20.glCreateProgram();
        DatabaseFactory.checkGlError();
        compileShader(this.programId, GLES20.GL_VERTEX_SHADER, vertexCode);
        compileShader(this.programId, GLES20.GL_FRAGMENT_SHADER, fragmentCode);
        GLES20.glLinkProgram(this.programId);
        int[] status = new int[1];
        GLES20.glGetProgramiv(this.programId, GLES20.GL_LINK_STATUS, status, 0);
        DatabaseFactory.checkCondition("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(this.programId), status[0] == GLES20.GL_TRUE);
        // Makes the freshly linked program the current one for this context.
        GLES20.glUseProgram(this.programId);
        attributesByName = new HashMap();
        int[] numAttributes = new int[1];
        GLES20.glGetProgramiv(this.programId, GLES20.GL_ACTIVE_ATTRIBUTES, numAttributes, 0);
        // The array length equals GL_ACTIVE_ATTRIBUTES, so slot i matches the index given to
        // glGetActiveAttrib. With zero attributes the array is empty and the loop is skipped.
        this.attributes = new ShaderAttribute[numAttributes[0]];

        for (int i = 0; i < numAttributes[0]; i++) {
            int[] maxLength = new int[1];
            // This maximum length counts the terminating zero byte, so a buffer of that size can
            // hold any active name.
            GLES20.glGetProgramiv(this.programId, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, maxLength, 0);
            int length = maxLength[0];
            byte[] nameBytes = new byte[length];
            GLES20.glGetActiveAttrib(this.programId, i, length, new int[1], 0, new int[1], 0, new int[1], 0, nameBytes, 0);
            // The name ends at the first zero byte, or fills the whole buffer.
            int nameLength = 0;
            while (nameLength < length && nameBytes[nameLength] != 0) {
                nameLength++;
            }
            // With a 6-byte buffer holding aPos and two zero bytes, the loop stops at 4 and the
            // name is aPos. The bytes are decoded with the platform's default charset.
            String name = new String(nameBytes, 0, nameLength);
            // The location is looked up by name because it need not equal the active index i.
            int location = GLES20.glGetAttribLocation(this.programId, name);
            ShaderAttribute attr = new ShaderAttribute(name, i, location);
            ((ShaderAttribute[]) this.attributes)[i] = attr;
            ((Map) attributesByName).put(name, attr);
        }

        uniformsByName = new HashMap();
        int[] numUniforms = new int[1];
        GLES20.glGetProgramiv(this.programId, GLES20.GL_ACTIVE_UNIFORMS, numUniforms, 0);
        this.uniforms = new ShaderUniform[numUniforms[0]];

        for (int ix = 0; ix < numUniforms[0]; ix++) {
            int[] maxLength = new int[1];
            GLES20.glGetProgramiv(this.programId, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, maxLength, 0);
            int[] dataType = new int[1];
            int length = maxLength[0];
            byte[] nameBytes = new byte[length];
            // dataType receives the uniform's GL type, for example GL_FLOAT_MAT4. The size and
            // length outputs go into throwaway arrays.
            GLES20.glGetActiveUniform(this.programId, ix, length, new int[1], 0, new int[1], 0, dataType, 0, nameBytes, 0);
            int nameLength = 0;
            while (nameLength < length && nameBytes[nameLength] != 0) {
                nameLength++;
            }
            String name = new String(nameBytes, 0, nameLength);
            int location = GLES20.glGetUniformLocation(this.programId, name);
            ShaderUniform uni = new ShaderUniform();
            uni.name = name;
            uni.location = location;
            uni.type = dataType[0];
            // Sixteen floats give room for a 4x4 matrix, the largest GLES20 float uniform.
            uni.value = new float[16];
            ((ShaderUniform[]) this.uniforms)[ix] = uni;
            ((Map) uniformsByName).put(name, uni);
        }
        // This single check covers the lookups made in both loops.
        DatabaseFactory.checkGlError();
    }

    public static void compileShader(int program, int type, String code) throws GlException {
        int shaderName = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shaderName, code);
        GLES20.glCompileShader(shaderName);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shaderName, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        // A failed compile stops here, before attaching, with a message that carries the info log
        // and the full source.
        DatabaseFactory.checkCondition(
                GLES20.glGetShaderInfoLog(shaderName) + ", source: " + code,
                compileStatus[0] == GLES20.GL_TRUE
        );
        GLES20.glAttachShader(program, shaderName);
        // Deleting right after attaching only flags the shader, and GL frees it once no program
        // holds it, so the program stays usable.
        GLES20.glDeleteShader(shaderName);
        DatabaseFactory.checkGlError();
    }

    public final int getAttributeLocation(String attributeName) throws GlException {
        // glGetAttribLocation returns -1 for a name that is not active in the program. Enabling
        // index -1 sets GL_INVALID_VALUE before checkGlError runs.
        int location = GLES20.glGetAttribLocation(this.programId, attributeName);
        GLES20.glEnableVertexAttribArray(location);
        DatabaseFactory.checkGlError();
        return location;
    }

    @Override
    public final boolean perform(View targetView, BaseComponent arguments) {
        AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) this.uniformsByName;
        Intrinsics.checkNotNull(this.uniforms);
        int value = this.programId;
        behavior.getClass();
        if (value == 0) {
            throw null;
        } else if (value < 0) {
            throw null;
        } else {
            throw null;
        }
    }

}
