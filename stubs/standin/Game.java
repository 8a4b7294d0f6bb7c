// Stand-in for the game: loads the mod as Fabric does and delivers input read from standard input.
package standin;

import com.example.mixin.client.CloudFontTextureMixin;
import com.example.mixin.client.FireBoostKeyboardMixin;
import com.example.mixin.client.FireBoostMouseMixin;
import com.example.mixin.client.SplashTextMixin;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;
import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Game {
    public final class_310 client;
    public class_332 frame = new class_332(854, 480);
    private final PrintStream out;
    private final class_1060 textures = new class_1060();
    private final List<Object> mixins = new ArrayList<>();
    private double mouseX;
    private double mouseY;

    public Game(File runDirectory, PrintStream out) throws Exception {
        this.out = out;
        client = new class_310(runDirectory, 854, 480);
        runDirectory.mkdirs();
        String mod = resource("fabric.mod.json");
        // Reads only each mixin config's client list and applies only the four mixins built below,
        // while the Fabric loader also applies the common mixins list.
        for (String name : list(mod, "mixins")) {
            String config = resource(name), pkg = config.replaceAll("(?s).*\"package\"\\s*:\\s*\"([^\"]*)\".*", "$1.");
            List<String> listed = list(config, "client");
            for (Object mixin : new Object[] {new FireBoostKeyboardMixin() {}, new FireBoostMouseMixin() {}, new CloudFontTextureMixin() {}, new SplashTextMixin()}) {
                if (listed.contains(type(mixin).getName().replace(pkg, ""))) mixins.add(mixin);
            }
        }
        // Runs only client entrypoints, given as plain class names; the Fabric loader runs main
        // entrypoints first and also accepts object entries with an adapter.
        for (String entrypoint : list(mod, "client")) {
            ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(new File("run"), System.out);
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            System.out.println("> " + line);
            if (!line.isBlank()) game.run(line);
        }
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        String[] args = arg.split("\\s+");
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "key" -> { key(Integer.parseInt(arg), 1); key(Integer.parseInt(arg), 0); }
            case "press" -> key(Integer.parseInt(arg), 1);
            case "release" -> key(Integer.parseInt(arg), 0);
            case "type" -> { for (char c : arg.toCharArray()) if (screen != null) screen.method_25400(new class_11905(c, 0)); }
            case "click" -> {
                mouseX = Double.parseDouble(args[0]);
                mouseY = Double.parseDouble(args[1]);
                class_11910 button = new class_11910(args.length > 2 ? Integer.parseInt(args[2]) : 0, 0);
                button(button, 1);
                button(button, 0);
            }
            case "scroll" -> { if (!inject("method_1598", null, 0L, 0.0, Double.parseDouble(arg))) out.println("game: scroll " + Double.parseDouble(arg)); }
            case "frames" -> {
                for (int i = Integer.parseInt(args[0]); i > 0; i--) step();
                if (args.length > 1) ImageIO.write(frame.image, "png", new File(args[1]));
            }
            case "splash" -> {
                frame = new class_332(854, 480);
                class_8519 splash = new class_8519(class_2561.method_43470(arg));
                if (!inject("method_51453", splash, frame, 854, client.field_1772, 1.0F)) {
                    out.println("game: splash");
                    splash.method_51453(frame, 854, client.field_1772, 1.0F);
                }
            }
            case "texture" -> {
                class_2960 id = class_2960.method_60655(arg.split(":")[0], arg.split(":")[1]);
                class_1044 texture = new class_1044();
                textures.method_4616(id, texture);
                inject("method_4616", textures, id, texture);
                out.println("texture " + id + ": " + texture.field_63613);
            }
            default -> out.println("unknown command: " + words[0]);
        }
        if (words[0].equals("frames") || words[0].equals("splash")) out.println("texts: " + String.join(" | ", frame.texts));
        else step();
        client.method_1483().played.forEach(sound -> out.println("game: sound " + sound));
        client.method_1483().played.clear();
        out.println("screen: " + (client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName()));
    }

    /** One tick, then one frame of the open screen, as the game goes on between inputs. */
    private void step() throws InterruptedException {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        frame = new class_332(854, 480);
        if (client.field_1755 != null) client.field_1755.method_25394(frame, (int) mouseX, (int) mouseY, 1.0F);
        Thread.sleep(20);
    }

    private void key(int code, int action) throws Exception {
        if (action == 1) client.method_22683().held.add(code);
        else client.method_22683().held.remove(code);
        class_11908 input = new class_11908(code, 0, 0);
        if (inject("method_1466", null, 0L, action, input)) return;
        out.println("game: key " + code + (action == 0 ? " released" : ""));
        if (action == 1 && client.field_1755 != null) client.field_1755.method_25404(input);
        else if (action == 1) class_304.method_1420(class_3675.method_15985(input));
    }

    private void button(class_11910 input, int action) throws Exception {
        if (inject("method_1601", null, 0L, input, action)) return;
        out.println("game: button " + input.comp_4801() + (action == 0 ? " released" : ""));
        if (action == 1 && client.field_1755 != null) client.field_1755.method_25402(new class_11909(mouseX, mouseY, input), false);
        else if (action == 1) class_304.method_1420(class_3675.class_307.field_1672.method_1447(input.comp_4801()));
    }

    /** Calls the handlers injected into method, with @Shadow fields read from target; true when one cancels. */
    private boolean inject(String method, Object target, Object... args) throws Exception {
        // Every callback is cancellable here; Mixin makes one cancellable only for handlers
        // declared cancellable = true and throws on cancel otherwise.
        CallbackInfo callback = new CallbackInfo(method, true);
        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
        withCallback[args.length] = callback;
        // Each matching handler runs once, where this class calls inject, whatever its injection
        // point says; Mixin places it by that point and the target's descriptor.
        for (Object mixin : mixins) {
            for (Method handler : type(mixin).getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null || !Arrays.asList(inject.method()).contains(method)) continue;
                for (Field shadow : type(mixin).getDeclaredFields()) {
                    if (!shadow.isAnnotationPresent(Shadow.class)) continue;
                    Field field = target.getClass().getDeclaredField(shadow.getName());
                    field.setAccessible(true);
                    shadow.setAccessible(true);
                    // Copies the target's value before each call, so writes to a shadow field
                    // never reach the target, unlike Mixin, where shadows are the target's own
                    // fields.
                    shadow.set(mixin, field.get(target));
                }
                handler.setAccessible(true);
                handler.invoke(mixin, withCallback);
            }
        }
        return callback.isCancelled();
    }

    private static Class<?> type(Object mixin) { return mixin.getClass().isAnonymousClass() ? mixin.getClass().getSuperclass() : mixin.getClass(); }

    private static String resource(String name) throws Exception {
        return new String(Game.class.getResourceAsStream("/" + name).readAllBytes(), StandardCharsets.UTF_8);
    }

    private static List<String> list(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[([^\\]]*)]").matcher(json);
        List<String> items = new ArrayList<>();
        if (m.find()) for (String item : m.group(1).split(",")) if (!item.isBlank()) items.add(item.replaceAll("[\\s\"]", ""));
        return items;
    }
}
