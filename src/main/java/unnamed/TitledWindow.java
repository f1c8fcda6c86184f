/*
 * A panel with a title strip along its top edge. A capture listener turns a left-button press near
 * an edge into a resize, and a press in the title strip into a move; each drag then recomputes the
 * bounds. Each draw grabs free keyboard focus and clamps the window into the stage. It then paints
 * stageBackground or clears the screen before drawing the panel. drawPanelBackground positions and
 * draws contentGroup and the title label over the background.
 */
package unnamed;

public class TitledWindow
  extends Panel
{
  /**
   * Scratch points shared by every instance; draw overwrites them each frame when mapping the
   * stage corners into local coordinates.
   */
  public static final PlanePoint tmpVector1 = new PlanePoint();
  public static final PlanePoint tmpVector2 = new PlanePoint();
  /**
   * Scratch color reused by drawPanelBackground to build the title tint without allocating.
   */
  public static ColorValue tmpColor = new ColorValue();
  public String title;
  public TextCache titleLabel;
  public WindowStyle style;
  public boolean draggable;
  public boolean resizable;
  /**
   * True only from a press that grabbed an edge or the title strip until the next touch-up;
   * onTouchDragged ignores drags otherwise.
   */
  public boolean dragActive;
  public boolean titleBarDraggable = true;
  public Panel contentGroup;
  /**
   * Width of the resize grab zone at each edge; once one edge is hit, the zone grows by 25 so an
   * adjacent edge also joins, giving corner resizes.
   */
  public int edgeSize = 8;
  public int titleAlign = Align.center;
  /**
   * Applies only when the window is a direct child of the stage root; drags and every draw then
   * keep it inside the stage.
   */
  public boolean keepInsideStage = true;
  /**
   * Screen clear color used when the style has no stageBackground.
   */
  public ColorValue clearColor = ColorValue.fromHex("00000023");
  
  public TitledWindow(String title, WindowStyle style)
  {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null.");
    }
    // The title is stored before setStyle so that setStyle can already push it into the label it
    // creates.
    this.title = title;
    
    setTouchable(TouchMode.enabled);
    setClip(true);
    setStyle(style);
    setWidth(150.0F);
    setHeight(150.0F);
    setTitle(title);
    
    // Added as a child, but drawPanelBackground repositions it against the right edge each frame.
    contentGroup = new Panel();
    addActor(contentGroup);
    
    addListener(new InputHandler()
    {
      @Override
      public boolean onTouchDown(UiEvent event, float x, float y, int pointer, int button)
      {
        // Returning false reports the press as unhandled, so raising the window does not consume
        // it.
        toFront();
        return false;
      }
    });
    addCaptureListener(new InputHandler()
    {
      public float startX;
      public float startY;
      public float lastX;
      public float lastY;
      public int edgeFlags;
      
      @Override
      public boolean onKeyDown(UiEvent event, int keycode)
      {
        // While draggable, the capture listener reports key, scroll and mouse-move events as
        // handled.
        return draggable;
      }
      
      @Override
      public boolean onKeyTyped(UiEvent event, char character)
      {
        return draggable;
      }
      
      @Override
      public boolean onKeyUp(UiEvent event, int keycode)
      {
        return draggable;
      }
      
      @Override
      public boolean onScrolled(UiEvent event, float amountX, float amountY)
      {
        return draggable;
      }
      
      @Override
      public boolean onMouseMoved(UiEvent event, float x, float y, int pointer)
      {
        return draggable;
      }
      
      @Override
      public boolean onTouchDown(UiEvent event, float x, float y, int pointer, int button)
      {
        // Only button 0 recomputes the grab; other buttons leave edgeFlags from the previous
        // press.
        if (button == 0)
        {
          int edge = edgeSize;
          float width = getWidth();
          float height = getHeight();
          edgeFlags = 0;
          // Edge flags: the Align bits of the edges hit, or 32 for a title bar drag
          if (resizable)
          {
            if (x < edge) {
              edgeFlags |= Align.left;
            }
            if (x > width - edge) {
              edgeFlags |= Align.right;
            }
            if (y < edge) {
              edgeFlags |= Align.bottom;
            }
            if (y > height - edge) {
              edgeFlags |= Align.top;
            }
            // Example, width 150, edge 8: a press at x=3, y=30 hits left, the zone grows to 33,
            // and y=30 then adds bottom, giving a bottom-left resize.
            if (edgeFlags != 0) {
              edge += 25;
            }
            if (x < edge) {
              edgeFlags |= Align.left;
            }
            if (x > width - edge) {
              edgeFlags |= Align.right;
            }
            if (y < edge) {
              edgeFlags |= Align.bottom;
            }
            if (y > height - edge) {
              edgeFlags |= Align.top;
            }
          }
          // A move starts only when no edge was grabbed and the press lies in the top padTop
          // strip, within the window's width.
          if ((titleBarDraggable) && 
            (edgeFlags == 0) && (y <= height) && (y >= height - getPadTop()) && (x >= 0.0F) && (x <= width)) {
            edgeFlags = 32;
          }
          dragActive = (edgeFlags != 0);
          startX = x;
          startY = y;
          lastX = x;
          lastY = y;
        }
        // Returning true claims the touch, so this listener goes on to receive the drag and up
        // events.
        return (edgeFlags != 0) || (draggable);
      }
      
      @Override
      public void onTouchDragged(UiEvent event, float touchX, float touchY, int pointer)
      {
        if (!dragActive) {
          return;
        }
        float width = getWidth();
        float height = getHeight();
        float windowX = getX();
        float windowY = getY();
        float minWidth = getMinWidth();
        float minHeight = getMinHeight();
        Event stage = getEvent();
        // Clamping applies only when keepInsideStage is set and the window sits directly on the
        // stage root.
        boolean clampPosition = keepInsideStage && getParent() == stage.getRoot();
        // Bit 32 is the title-strip move. Touch coordinates are local and the window follows the
        // pointer, so the offset from startX is the step since the last drag.
        if ((edgeFlags & 0x20) != 0)
        {
          float amountX = touchX - startX;
          float amountY = touchY - startY;
          windowX += amountX;
          windowY += amountY;
        }
        if ((edgeFlags & Align.left) != 0)
        {
          float amountX = touchX - startX;
          // Example: width 150, minWidth 100, a drag of +70 would leave width 80. So amountX
          // becomes 50, giving width 100 and moving the left edge by 50.
          if (width - amountX < minWidth) {
            amountX = -(minWidth - width);
          }
          // Keeps the left edge from crossing the stage's x=0.
          if ((clampPosition) && (windowX + amountX < 0.0F)) {
            amountX = -windowX;
          }
          width -= amountX;
          windowX += amountX;
        }
        if ((edgeFlags & Align.bottom) != 0)
        {
          float amountY = touchY - startY;
          if (height - amountY < minHeight) {
            amountY = -(minHeight - height);
          }
          if ((clampPosition) && (windowY + amountY < 0.0F)) {
            amountY = -windowY;
          }
          height -= amountY;
          windowY += amountY;
        }
        // The right and top edges do not move the origin, so their deltas come from the previous
        // touch, lastX and lastY, rather than from the press point.
        if ((edgeFlags & Align.right) != 0)
        {
          float amountX = touchX - lastX;
          if (width + amountX < minWidth) {
            amountX = minWidth - width;
          }
          // Stops the right edge at the stage width.
          if ((clampPosition) && (windowX + width + amountX > stage.getWidth())) {
            amountX = stage.getWidth() - windowX - width;
          }
          width += amountX;
        }
        if ((edgeFlags & Align.top) != 0)
        {
          float amountY = touchY - lastY;
          if (height + amountY < minHeight) {
            amountY = minHeight - height;
          }
          if ((clampPosition) && (windowY + height + amountY > stage.getHeight())) {
            amountY = stage.getHeight() - windowY - height;
          }
          height += amountY;
        }
        // Updated after every edge so that the next drag measures right and top deltas from this
        // touch.
        lastX = touchX;
        lastY = touchY;
        // Position and size are rounded to whole pixels.
        setBounds(Math.round(windowX), Math.round(windowY), Math.round(width), Math.round(height));
      }
      
      @Override
      public void onTouchUp(UiEvent event, float x, float y, int pointer, int button)
      {
        // Ends the drag; edgeFlags stays until the next left-button press rewrites it.
        dragActive = false;
      }
    });
  }
  
  public void setTitle(String title)
  {
    this.title = title;
    // Without a title font there is no label, so only the string is stored.
    if (titleLabel != null) {
      titleLabel.setText(title, 0.0F, 0.0F);
    }
  }
  
  @Override
  public UiElement hit(float x, float y, boolean touchable)
  {
    UiElement hit = super.hit(x, y, touchable);
    // An empty point still hits a draggable window, so it can be grabbed anywhere; touchable mode
    // also requires the window itself to be enabled.
    if ((hit == null) && (draggable) && ((!touchable) || (getTouchable() == TouchMode.enabled))) {
      return this;
    }
    float height = getHeight();
    if ((hit != null) && (hit != this) && (y <= height) && (y >= height - getPadTop()) && (x >= 0.0F) && (x <= getWidth()))
    {
      UiElement current = hit;
      // Walks up from the hit descendant to the window's direct child. This relies on hit being
      // inside this window.
      while (current.getParent() != this) {
        current = current.getParent();
      }
      ActorCollection collection = collectionFor(current);
      if (collection != null) {
        // A title-strip hit whose top-level child gets a non-null collectionFor result goes to the
        // window instead.
        return this;
      }
    }
    return hit;
  }
  
  @Override
  public float getPrefWidth()
  {
    // Widens the preferred width so that the title plus both side pads always fits.
    return Math.max(super.getPrefWidth(), getTitleWidth() + getPadLeft() + getPadRight());
  }
  
  @Override
  public void drawPanelBackground(DrawBatch batch, float parentAlpha, float x, float y)
  {
    float width = getWidth();
    float height = getHeight();
    float padTop = getPadTop();
    
    super.drawPanelBackground(batch, parentAlpha, x, y);
    
    // The group takes on the window's alpha and is laid out before placement. Example: height 150
    // and padTop 20 with a group 10 high gives y=min(130,140)=130, just under the title strip; a
    // group 30 high gives y=120, its top flush with the window.
    contentGroup.getColor().alpha = getColor().alpha;
    contentGroup.validate();
    contentGroup.setPosition(width - contentGroup.getWidth(), Math.min(height - padTop, height - contentGroup.getHeight()));
    contentGroup.draw(batch, parentAlpha);
    if (titleLabel != null)
    {
      // Align.left in titleAlign aligns left and Align.right aligns right; otherwise the title is
      // centered. The default Align.center centers it both ways.
      float titleX = x + ((titleAlign & Align.left) != 0 ? getPadLeft()
        : (titleAlign & Align.right) != 0 ? width - titleLabel.getLines().first().width - getPadRight()
        : (width - titleLabel.getLines().first().width) / 2.0F);
      float titleY = y + height;
      // With Align.top the title sits at the top edge. With Align.bottom it drops by padTop minus
      // the line height; otherwise it is centered in the strip.
      if ((titleAlign & Align.top) == 0) {
        titleY -= (titleAlign & Align.bottom) != 0 ? padTop - titleLabel.getLines().first().height
          : (padTop - titleLabel.getLines().first().height) / 2.0F;
      }
      // Tint is the window color times the style's font color, built in the scratch tmpColor.
      titleLabel.tint(tmpColor.set(getColor()).mul(style.titleFontColor));
      // The int casts truncate the title position to whole pixels.
      titleLabel.setPosition((int)titleX, (int)titleY);
      titleLabel.draw(batch, parentAlpha);
    }
  }
  
  @Override
  public void draw(DrawBatch batch, float parentAlpha)
  {
    Event stage = getEvent();
    // Takes keyboard focus when no actor holds it, so that the capture listener's key handlers get
    // events.
    if ((stage != null) && (stage.getKeyboardFocus() == null)) {
      stage.setKeyboardFocus(this);
    }
    clampToStage();
    if (style.stageBackground != null)
    {
      PlanePoint bottomLeft = tmpVector1;
      // Stage corners are mapped into local space, then offset by the window position before being
      // passed to drawBackground.
      stageToLocalCoordinates(bottomLeft.set(0.0F, 0.0F));
      PlanePoint topRight = tmpVector2;
      stageToLocalCoordinates(topRight.set(stage.getWidth(), stage.getHeight()));
      drawBackground(batch, parentAlpha, getX() + bottomLeft.x, getY() + bottomLeft.y, getX() + topRight.x, getY() + topRight.y);
    }
    else if (Engine.renderer.supportsNewApi())
    {
      // Without a stageBackground, the clear goes through whichever graphics API the renderer
      // reports it supports.
      Engine.newApi.clearColor(clearColor.red, clearColor.green, clearColor.blue, clearColor.alpha);
    }
    else
    {
      Engine.legacyApi.clearColor(clearColor.red, clearColor.green, clearColor.blue, clearColor.alpha);
    }
    try
    {
      super.draw(batch, parentAlpha);
    }
    catch (Exception e) {
      // An exception while drawing the panel is printed, not rethrown, so the rest of the frame
      // still runs.
      e.printStackTrace();
    }
  }
  
  public void drawBackground(DrawBatch batch, float parentAlpha, float x, float y, float width, float height)
  {
    ColorValue color = getColor();
    // The background is tinted by the window color, with its alpha scaled by parentAlpha.
    batch.setColor(color.red, color.green, color.blue, color.alpha * parentAlpha);
    style.stageBackground.draw(batch, x, y, width, height);
  }
  
  public float getTitleWidth()
  {
    if (titleLabel == null) {
      return 0.0F;
    }
    // Measures only the first line of the label's cached text.
    return titleLabel.getLines().first().width;
  }
  
  public boolean isDraggable()
  {
    return draggable;
  }
  
  public void clampToStage()
  {
    if (!keepInsideStage) {
      return;
    }
    Event stage = getEvent();
    if (getParent() != stage.getRoot()) {
      return;
    }
    float stageWidth = stage.getWidth();
    float stageHeight = stage.getHeight();
    // Left and bottom are fixed first, then right and top. For a window wider than the stage
    // (stage 100, window 150 at x=-10), x ends at -50, with the right edge flush.
    if (getX() < 0.0F) {
      setX(0.0F);
    }
    if (getRight() > stageWidth) {
      setX(stageWidth - getWidth());
    }
    if (getY() < 0.0F) {
      setY(0.0F);
    }
    if (getTop() > stageHeight) {
      setY(stageHeight - getHeight());
    }
  }
  
  public void setDraggable(boolean draggable)
  {
    this.draggable = draggable;
  }
  
  public void setStyle(WindowStyle style)
  {
    if (style == null) {
      throw new IllegalArgumentException("style cannot be null.");
    }
    this.style = style;
    
    Paintable background = style.background;
    if (background != null) {
      setBackground(background);
    }
    if (style.titleFont != null)
    {
      // A new label is built only when the style has a font; otherwise any earlier label is kept.
      titleLabel = new TextCache(style.titleFont);
      titleLabel.setColor(style.titleFontColor);
    }
    if (title != null) {
      setTitle(title);
    }
    // Size-affecting style changes require the layout to run again.
    invalidateHierarchy();
  }
  
  /**
   * Title font, font color, window background, and an optional stageBackground drawn over the
   * stage area behind the window.
   */
  public static class WindowStyle
  {
    public TextFont titleFont;
    /**
     * Defaults to opaque white; the constructor writes the given color into this instance with
     * set.
     */
    public ColorValue titleFontColor = new ColorValue(1.0F, 1.0F, 1.0F, 1.0F);
    public Paintable background;
    public Paintable stageBackground;
    
    public WindowStyle(TextFont titleFont, ColorValue titleFontColor, Paintable background)
    {
      this.background = background;
      this.titleFont = titleFont;
      this.titleFontColor.set(titleFontColor);
    }
  }
}
