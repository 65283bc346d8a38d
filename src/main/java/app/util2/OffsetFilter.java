package app.util2;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;

/**
 * Skin smoothing and tone filter of the image editor (its callers pass the
 * "smooth" and "tone" slider values, each 0..1). Smoothing mixes each pixel with the mean of its
 * 3x3 neighbours that have a similar colour (an edge-keeping blur); tone lightens with the usual
 * log curve. Both at 0 leave the image unchanged.
 */
public class OffsetFilter extends GPUImage3x3TextureSamplingFilter {

    public static final String FRAGMENT_SHADER = ""
            + "precision highp float;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float smoothLevel;\n"
            + "uniform float toneLevel;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 leftTextureCoordinate;\n"
            + "varying vec2 rightTextureCoordinate;\n"
            + "varying vec2 topTextureCoordinate;\n"
            + "varying vec2 topLeftTextureCoordinate;\n"
            + "varying vec2 topRightTextureCoordinate;\n"
            + "varying vec2 bottomTextureCoordinate;\n"
            + "varying vec2 bottomLeftTextureCoordinate;\n"
            + "varying vec2 bottomRightTextureCoordinate;\n"
            + "vec4 centre;\n"
            + "vec3 sum;\n"
            + "float total;\n"
            + "void add(vec2 coordinate) {\n"
            + "    vec3 c = texture2D(inputImageTexture, coordinate).rgb;\n"
            + "    float w = 1.0 - clamp(distance(c, centre.rgb) * 4.0, 0.0, 1.0);\n"
            + "    sum += c * w;\n"
            + "    total += w;\n"
            + "}\n"
            + "void main() {\n"
            + "    centre = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    sum = centre.rgb;\n"
            + "    total = 1.0;\n"
            + "    add(leftTextureCoordinate);\n"
            + "    add(rightTextureCoordinate);\n"
            + "    add(topTextureCoordinate);\n"
            + "    add(bottomTextureCoordinate);\n"
            + "    add(topLeftTextureCoordinate);\n"
            + "    add(topRightTextureCoordinate);\n"
            + "    add(bottomLeftTextureCoordinate);\n"
            + "    add(bottomRightTextureCoordinate);\n"
            + "    vec3 colour = mix(centre.rgb, sum / total, smoothLevel);\n"
            + "    vec3 light = log(colour * 2.0 + 1.0) / log(3.0);\n"
            + "    gl_FragColor = vec4(mix(colour, light, toneLevel), centre.a);\n"
            + "}\n";

    private float smooth;
    private float tone;
    private int smoothLocation;
    private int toneLocation;

    public OffsetFilter(float smooth, float tone) {
        super(FRAGMENT_SHADER);
        this.smooth = smooth;
        this.tone = tone;
    }

    @Override
    public void onInit() {
        super.onInit();
        smoothLocation = GLES20.glGetUniformLocation(getProgram(), "smoothLevel");
        toneLocation = GLES20.glGetUniformLocation(getProgram(), "toneLevel");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setSmooth(smooth);
        setTone(tone);
    }

    public void setSmooth(float smooth) {
        this.smooth = smooth;
        setFloat(smoothLocation, smooth);
    }

    public void setTone(float tone) {
        this.tone = tone;
        setFloat(toneLocation, tone);
    }
}
