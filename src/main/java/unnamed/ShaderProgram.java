package unnamed;

/**
 * The analytics kit's Tencent reporting settings (NetworkRequestManager: id, AES key, DES key and
 * timeout in the four-argument constructor). The GLES20 program members and the view-command
 * override that the decompiled class also held are in ShaderProgramLibraryCopies.
 */
public final class ShaderProgram {
    public int programId;
    public Object uniforms;
    public Object attributesByName;
    public Object uniformsByName;
    public Object attributes;

    /**
     * A programId of zero or less keeps the default of 2000; only positive values replace it.
     */
    public ShaderProgram(String uniforms, String attributesByName, String uniformsByName, int programId) {
        this.programId = 2000;
        this.uniforms = uniforms;
        this.attributesByName = attributesByName;
        this.uniformsByName = uniformsByName;
        if (programId > 0) {
            this.programId = programId;
        }
    }

    public ShaderProgram() {}
}
